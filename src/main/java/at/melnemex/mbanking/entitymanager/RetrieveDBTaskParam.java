/*
 * Bundles what RetrieveDBTask needs: the entity type to read, a request id, the status for the
 * resulting Message and an optional exception.
 */
package at.melnemex.mbanking.entitymanager;

class RetrieveDBTaskParam {

    long requestID = 0;
    Message.ResponseType type = null;
    Message.Status status = null;
    Exception exception = null;

    RetrieveDBTaskParam(Message.ResponseType type, long requestID, Message.Status status) {
        this.type = type;
        this.requestID = requestID;
        this.status = status;
    }

    RetrieveDBTaskParam(Message.ResponseType type, long requestID, Message.Status status, Exception exception) {
        this.type = type; this.requestID = requestID; this.status = status; this.exception = exception;
    }

    /**
     * Leaves requestID at 0 and exception null. RetrieveDBTask reads requestID only for
     * COUNTRY_EXCHANGE_RATE.
     */
    RetrieveDBTaskParam(Message.ResponseType type, Message.Status status) {
        this.type = type;
        this.status = status;
    }
}
