package com.prinelin.dialer.data.storage;

import com.common.dacmobile.InstantResponseService;
import com.common.entities.AutoreplyStatus;
import com.common.entities.InstantResponseMessage;
import com.common.entities.InstantResponseMessageId;
import com.common.entities.InstantResponseMessages;
import com.google.gson.Gson;
import com.prinelin.dialer.util.error.GHException;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Instant Response kept by the core API (/AutoReply/*). A call that does not succeed throws an
 * unchecked exception whose cause is a GHException with the HTTP status; one that does not reach
 * the server throws UncheckedIOException.
 */
public class APIInstantResponseStorage implements InstantResponseStorage {

    /**
     * RequestBody.create encodes the Gson string with this media type's UTF-8 charset.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final InstantResponseService service;
    private final Gson gson = new Gson();

    @Inject
    public APIInstantResponseStorage(InstantResponseService service) {
        this.service = service;
    }

    @Override
    public AutoreplyStatus getAutoreplyStatus() {
        return execute(service.getAutoreplyEmailStatus());
    }

    @Override
    public void enableInstantResponse() {
        execute(service.enableInstantResponse());
    }

    @Override
    public void sendRequestEmail() {
        execute(service.sendRequestEmail());
    }

    /** The texting numbers' messages; none when the answer has no body. */
    @Override
    public List<InstantResponseMessage> getMessages() {
        InstantResponseMessages messages = execute(service.getMessages());
        // InstantResponseMessages is itself the list. A null body gives a new, modifiable empty
        // list, so callers need no null check.
        return messages == null ? new ArrayList<>() : messages;
    }

    /** Sends the message as JSON (its wire names); the answer names the stored message's id. */
    @Override
    public InstantResponseMessageId saveMessage(InstantResponseMessage message) {
        RequestBody body = RequestBody.create(gson.toJson(message), JSON);
        return execute(service.saveAutoreplyTextMessage(body));
    }

    /**
     * Blocks the calling thread. Only 2xx counts as success, and a successful answer without a
     * body returns null.
     */
    private static <T> T execute(Call<T> call) {
        Response<T> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            // No answer was received. The failure is wrapped because the interface methods declare
            // no checked exceptions.
            throw new UncheckedIOException(e);
        }
        // The GHException cause carries response.code() for callers that look at the status.
        if (!response.isSuccessful()) {
            throw new IllegalStateException("Instant Response call failed: HTTP " + response.code(),
                    new GHException(1, response.code()));
        }
        return response.body();
    }
}
