// Stand-in for the Segment AppsFlyer integration (com.appsflyer:segment-android-integration), not
// served here: the factory Segment's Analytics.Builder.use() takes. AppsFlyer cannot be had, so the
// integration it creates forwards nothing (Integration's own methods do nothing).
package com.segment.analytics.android.integrations.appsflyer;

import com.segment.analytics.Analytics;
import com.segment.analytics.ValueMap;
import com.segment.analytics.integrations.Integration;

public class AppsflyerIntegration extends Integration<Void> {

    public static final Factory FACTORY = new Factory() {
        @Override
        public Integration<?> create(ValueMap settings, Analytics analytics) {
            return new AppsflyerIntegration();
        }

        @Override
        public String key() {
            return "AppsFlyer";
        }
    };
}
