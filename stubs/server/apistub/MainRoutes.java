/*
 * API server stand-in: the endpoints of the main screen.
 */
package apistub;

class MainRoutes {
    void register(ApiServer api) {
    }
}
