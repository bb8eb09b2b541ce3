/*
 * API server stand-in: the endpoints of prizes and exchanges.
 */
package apistub;

class ExchangeRoutes {
    void register(ApiServer api) {
    }
}
