package com.sellaren.psb;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;

/**
 * Stands in for the APK's dex file, which Robolectric has not: ARouter's init scans it for its
 * route classes, so its entries are the classes of that package found on the class path.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com.alibaba.android.arouter.routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        TreeSet<String> names = new TreeSet<>();
        for (URL url : Collections.list(getClass().getClassLoader().getResources(ROUTES.replace('.', '/')))) {
            String[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : new String[0];
            for (String file : files) {
                if (file.endsWith(".class")) {
                    names.add(ROUTES + "." + file.substring(0, file.length() - 6));
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
