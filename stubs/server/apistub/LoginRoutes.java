/*
 * API server stand-in: the endpoints of login and logout.
 */
package apistub;

class LoginRoutes {
    void register(ApiServer api) {
    }
}
