/*
 * API server stand-in: the endpoints of help, feedback and messages.
 */
package apistub;

class FeedbackRoutes {
    void register(ApiServer api) {
    }
}
