/*
 * Describes one downloadable file of a mod by id, name and URL, and picks a new target path for it
 * under the app's external Downloads directory.
 */
package app.mods.data;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DownloadFile {
    public final String id;
    public final String fileName;
    public final String url;

    public final File getTargetFile(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // A random UUID gives each call a different name, so repeated downloads of one file get
        // separate target files.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        String name = fileName;
        Intrinsics.checkNotNullParameter(name, "<this>");
        // The base name stops at the first dot while the extension starts after the last one:
        // "pack.v2.zip" gives "pack" plus the uuid plus ".zip", dropping ".v2".
        int firstDot = name.indexOf('.');
        String baseName = name;
        if (firstDot != -1) {
            baseName = name.substring(0, firstDot);
            Intrinsics.checkNotNullExpressionValue(baseName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        }
        // base name + random suffix + original extension
        String targetName = baseName + uuid + "." + StringsKt.substringAfterLast(this.fileName, '.', this.fileName);
        File externalFilesDir = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, and this check then
        // throws instead of building a path.
        Intrinsics.checkNotNull(externalFilesDir);
        return new File(externalFilesDir, targetName);
    }

    public DownloadFile(String id, String fileName, String description, String size, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.fileName = fileName;
        this.url = url;
    }
}
