/*
 * Acts as the top-level module. Its include list merges the other modules into one graph, and its
 * single method builds the application-wide Gson. That Gson is singleton-scoped and set up with
 * custom type adapters, two of which are constructed with the Context.
 */
package com.prinelin.dialer.di.modules;

import android.content.Context;

import com.common.entities.APICall;
import com.common.entities.PhoneNumber;
import com.common.gson.APICallAdapter;
import com.common.gson.ConversationEventAdapter;
import com.common.gson.DateTypeAdapter;
import com.common.gson.MediaTypeAdapter;
import com.common.gson.PhoneNumberTypeAdapter;
import com.common.gson.UUIDTypeAdapter;
import com.common.gson.UnifiedConversationsDataTypeAdapter;
import com.common.message.MediaData;
import com.common.unified_conversations.UnifiedConversationEvent;
import com.common.unified_conversations.UnifiedConversationsData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prinelin.data.authentication.di.AuthenticationModule;
import com.prinelin.data.network.NetworkModule;
import com.prinelin.data.network.WAFModule;
import com.prinelin.dialer.service.gson.PubNubMessageDataAdapter;
import com.prinelin.dialer.service.gson.PubNubUnifiedConversationsAdapter;
import com.prinelin.dialer.service.model.pubnub.PubNubMessageData;
import com.prinelin.dialer.service.model.pubnub.PubNubUnifiedConversationsData;

import dagger.Provides;

import java.util.Date;
import java.util.UUID;

import javax.inject.Singleton;

/**
 * A component built on RootModule receives the bindings of every module listed here. If two of
 * these modules bind the same type without qualifiers, the graph fails to build with a duplicate
 * binding.
 */
@dagger.Module(includes = {
        MapperModule.class,
        ApiModule.class,
        JanetModule.class,
        AppModule.class,
        DataModule.class,
        ServiceModule.class,
        HelperModule.class,
        CachedPipeModule.class,
        RepositoryModule.class,
        FeatureFlagModule.class,
        CacheModule.class,
        StorageModule.class,
        UsecaseModule.class,
        AuthenticationModule.class,
        NetworkModule.class,
        WAFModule.class
})
public class RootModule {

    @Singleton
    @Provides
    public Gson provideGson(Context context) {
        // serializeNulls writes null fields as explicit JSON nulls instead of omitting them.
        // disableHtmlEscaping keeps characters such as < and > literal rather than
        // unicode-escaped. Each registerTypeAdapter call matches its exact type only, so a
        // subclass of a registered type is still handled by default reflection.
        return new GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(UUID.class, new UUIDTypeAdapter())
                .registerTypeAdapter(MediaData.MediaType.class, new MediaTypeAdapter())
                .registerTypeAdapter(PhoneNumber.class, new PhoneNumberTypeAdapter(context))
                .registerTypeAdapter(APICall.class, new APICallAdapter(context))
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .registerTypeAdapter(UnifiedConversationEvent.class, new ConversationEventAdapter())
                .registerTypeAdapter(UnifiedConversationsData.class, new UnifiedConversationsDataTypeAdapter())
                .registerTypeAdapter(PubNubMessageData.class, new PubNubMessageDataAdapter())
                .registerTypeAdapter(PubNubUnifiedConversationsData.class, new PubNubUnifiedConversationsAdapter())
                .disableHtmlEscaping()
                .create();
    }

}
