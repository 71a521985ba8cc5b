// Stand-in for MultiLanguages (com.hjq.language): wraps a context in the app's chosen locale, read
// from SharedPreferences "language_setting" key "language" (a tag such as "en" or "zh-CN"); with no
// choice stored the context is returned as it is.
package com.hjq.language;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public final class MultiLanguages {

    private MultiLanguages() {
    }

    public static Context attach(Context context) {
        String tag = context.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
                .getString("language", null);
        if (tag == null || tag.isEmpty()) {
            return context;
        }
        Locale locale = Locale.forLanguageTag(tag);
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
