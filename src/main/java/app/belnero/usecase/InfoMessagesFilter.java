/*
 * Second step of loading an info message: given the ids of messages already shown, it picks one
 * fetched message to show and reports it, or failure, to the request's info callback.
 */
package app.belnero.usecase;

import app.data.remote2.BelneRoInitDataSource;

import es.mellania.widget.domain.model.belnero.InitInfoMessage;

import java.util.Calendar;
import java.util.List;

public final class InfoMessagesFilter implements BelneRoInitDataSource.Callback {
    public final List showedMessages;
    public final InfoMessagesLoader loader;

    public InfoMessagesFilter(InfoMessagesLoader infoMessagesLoader, List list) {
        this.loader = infoMessagesLoader;
        this.showedMessages = list;
    }

    @Override
    public void onFailure() {
        // A failed fetch of init info is reported the same way as finding no message to show.
        this.loader.callback.info.onFailure();
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        InfoMessagesLoader infoMessagesLoader = this.loader;
        BelneroInit.Request request = infoMessagesLoader.callback;
        List showedMessages = this.showedMessages;
        // Taken once before the loop, so every candidate is compared against the same instant.
        Calendar instance = Calendar.getInstance();
        // Keeps the last message that was not shown yet, is visible and is currently within its dates
        InitInfoMessage initInfoMessage = null;
        for (InitInfoMessage candidate : (Iterable<InitInfoMessage>) list) {
            if (showedMessages.indexOf(candidate.getId()) == -1 && candidate.isVisible()) {
                long creationDate = candidate.getCreationDate();
                // Both bounds are strict: a message whose creation date or end date equals the
                // current time exactly is skipped.
                if (creationDate < instance.getTimeInMillis() && candidate.getEndDate() > instance.getTimeInMillis()) {
                    initInfoMessage = candidate;
                }
            }
        }
        if (initInfoMessage != null) {
            request.info.onSuccess(initInfoMessage);
        } else {
            request.info.onFailure();
        }
    }
}
