/*
 * API server stand-in: the endpoints of ads.
 */
package apistub;

class AdRoutes {
    void register(ApiServer api) {
    }
}
