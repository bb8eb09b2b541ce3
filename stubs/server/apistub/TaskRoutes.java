/*
 * API server stand-in: the endpoints of tasks.
 */
package apistub;

class TaskRoutes {
    void register(ApiServer api) {
    }
}
