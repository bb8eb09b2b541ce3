/*
 * API server stand-in: the endpoints of web pages and their bridges.
 */
package apistub;

class WebRoutes {
    void register(ApiServer api) {
    }
}
