// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.net;

import android.os.Handler;
import android.os.Looper;

import app.emma.features.ApiClientHolder;
import app.net.OperationCallback;
import app.net.QueueFlushTask;
import io.emma.android.controllers.EMMAController;
import io.emma.android.model.internal.EMMAOperation;
import io.emma.android.model.internal.EMMAOperationStatusResponse;
import io.emma.android.model.internal.EMMARule;
import io.emma.android.model.internal.EMMATransmitObject;
import lib.sdk.internal.utils.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The objects to send to the tracker (POST /ws/tracker through ApiClient). They wait until one of
 * them is immediate or the queue is flushed, and go together as one operation; one call is out at
 * a time. What the tracker took leaves the queue; what failed stays for the next send, unless it
 * is dropped on error.
 */
public class EMMAOperationQueue {
	public enum QueueState {
		WAITING,
		SENDING
	}

	private final EMMAController controller;
	private final List<EMMATransmitObject> waiting = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private QueueState state = QueueState.WAITING;
	private ApiClientHolder client;

	public EMMAOperationQueue(EMMAController controller) {
		this.controller = controller;
	}

	public synchronized void enqueue(EMMATransmitObject object) {
		waiting.add(object);
		if (object.isImmediateOperation()) flush();
	}

	/** Sends what waits, from the main thread. */
	public void flush() {
		handler.post(new QueueFlushTask(this));
	}

	/** Sends what waits as one operation, unless a call is already out. */
	public synchronized void g() {
		if (state == QueueState.SENDING || waiting.isEmpty()) return;
		b(QueueState.SENDING);
		EMMAOperation operation = new EMMAOperation(new ArrayList<>(waiting));
		// built on the first send, so that it reads the configuration of that moment
		if (client == null) client = new ApiClientHolder(controller);
		client.apiClient.api.postOperations(operation).enqueue(new OperationCallback(client.apiClient, new EMMAOperationQueue$a(this), operation));
	}

	/** The queue's state; back to waiting after an answer, what came in meanwhile and is immediate goes out. */
	public synchronized void b(QueueState state) {
		this.state = state;
		if (state != QueueState.WAITING) return;
		for (EMMATransmitObject object : waiting) {
			if (object.isImmediateOperation()) {
				flush();
				return;
			}
		}
	}

	/** The tracker took the object with this id. */
	public synchronized void h(String id) {
		Iterator<EMMATransmitObject> it = waiting.iterator();
		while (it.hasNext()) {
			if (it.next().getId().equals(id)) it.remove();
		}
	}

	/** The tracker answered the object: a rule in the answer shows its communication. */
	public void d(EMMATransmitObject request, EMMAOperationStatusResponse status) {
		if (status.response.rule == null) return;
		final EMMARule rule = EMMARule.createFromResponse(status.response.rule);
		if (rule == null) return;
		handler.post(new Runnable() {
			@Override
			public void run() {
				controller.c.activeRule = rule;
				controller.c.showCampaign(rule.getCampaign());
			}
		});
	}

	/** The tracker took the object, or failed on it, with nothing to hand back. */
	public void e(EMMATransmitObject request) {
		if (request != null) Logger2.debug("Tracked " + request.getType() + " " + request.getId());
	}

	/** The call failed: the objects dropped on error leave, the others wait for the next send. */
	synchronized void failed(EMMAOperation operation, Throwable error) {
		Logger2.warn("Tracker call failed", error);
		for (EMMATransmitObject object : operation.getOperations()) {
			if (object.removeOnError()) h(object.getId());
		}
		state = QueueState.WAITING;
	}
}
