/*
 * Pairs a response with the type that tells StoreDBTask which part to store and how to cast it.
 */
package at.melnemex.mbanking.entitymanager;

import at.melnemex.mbanking.service.responses.AResponse;

/**
 * Parameter for StoreDBTask
 */
class StoreDBTaskParam {
    Message.ResponseType type;
    AResponse response;

    StoreDBTaskParam(Message.ResponseType type, AResponse response) {
        this.type = type;
        this.response = response;
    }

}
