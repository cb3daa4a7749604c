package monitoring

/**
 * Body of the monitoring requests (log, live view configuration, co-browsing start). It carries no
 * fields: the server tells the visitor and tenant apart by the request's headers and query.
 */
class ConfigRequest
