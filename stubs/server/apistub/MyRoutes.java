/*
 * API server stand-in: the endpoints of the my page and account.
 */
package apistub;

class MyRoutes {
    void register(ApiServer api) {
    }
}
