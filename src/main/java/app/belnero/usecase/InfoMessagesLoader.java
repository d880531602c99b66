/*
 * First step of loading an info message: once the ids of already shown messages arrive, it fetches
 * the init info and hands both to InfoMessagesFilter, which reports to the same request.
 */
package app.belnero.usecase;

import app.data.remote2.BelneRoInitDataSource;

import java.util.List;

public final class InfoMessagesLoader implements BelneRoInitDataSource.Callback<List<String>> {
    public final BelneroInit.Request callback;
    public final BelneroInit messagesRepository;

    public InfoMessagesLoader(BelneroInit belneroInit, BelneroInit.Request request) {
        this.callback = request;
        this.messagesRepository = belneroInit;
    }

    @Override
    public void onFailure() {
        // If the shown ids cannot be loaded, the init info is never fetched.
        this.callback.info.onFailure();
    }

    @Override
    public void onSuccess(List<String> obj) {
        List list = (List) obj;
        this.messagesRepository.configurationRepository.getInitInfo(new InfoMessagesFilter(this, list));
    }
}
