/*
 * Loads one kind of entity from AppDatabase on a background thread and wraps it in a Message that
 * carries the status passed in. On the UI thread the message is handed to
 * EntityManager.doCallback.
 */
package at.melnemex.mbanking.entitymanager;

import android.os.AsyncTask;

import database.AppDatabase;

final class RetrieveDBTask extends AsyncTask<RetrieveDBTaskParam, Void, Message> {

    AppDatabase db = AppDatabase.getInstance();

    @Override
    protected final Message doInBackground(RetrieveDBTaskParam... params) {
        Message msg = null;
        Object response = null;
        // Only the first parameter is read; any further ones are ignored.
        RetrieveDBTaskParam param = params[0];

        msg = new Message(param.status);
        switch (param.type) {
            case BRANCH:
                response = db.getBranches();
                break;
            case ATM:
                response = db.getAtms();
                break;
            case CONVERTER_EXCHANGE_RATE:
                response = db.getConverterExchangeRates();
                break;
            case COUNTRY_EXCHANGE_RATE:
                // The country list stored under this request id is removed from the
                // EntityManager's request history, so this retrieval consumes it.
                String[] countries = (String[]) EntityManager.getInstance().removeRequestHistoryParameter(param.requestID);
                response = db.getCountryExchangeRates(countries);
                break;
            case AD_ARTICLE:
                response = db.getAdArticles();
                break;
            case BLOCK_CARD:
                response = db.getBlockCardItems();
                break;
            case COUNTRY_INFOS:
                response = db.getCountryInfos();
                break;
            case HELP_AND_FEEDBACK:
                response = db.getHelpAndFeedback();
                break;
            case IMPRINT:
                response = db.getImprints();
                break;
            default:
                // Any other response type has no database query here and makes the task throw.
                throw new RuntimeException("unsupported parameter type for RetrieveDBTask!");
        }

        // The response is stored under the same type that chose the query.
        msg.setResponse(response, param.type);

        return msg;
    }

    @Override
    protected final void onPostExecute(Message message) {
        super.onPostExecute(message);

        EntityManager.getInstance().doCallback(message);
    }
}
