/*
 * API server stand-in: the endpoints of start-up: devices, versions, posters.
 */
package apistub;

class StartRoutes {
    void register(ApiServer api) {
    }
}
