/*
 * Opens a downloaded file in another app. If the file at the state's path exists, it first tries
 * the launch intent of one fixed package. That intent is turned into a view intent with a content
 * URI and a MIME type taken from the file extension. If that fails, or the package has no launch
 * intent, it falls back to a generic view intent typed as binary data. When the fallback also
 * fails, a long toast reports the error, and a missing file does nothing.
 */
package app.installation;

import com.fensalio.furniture.mods.R;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fensalio.furniture.mods.presentation.installation.InstallationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Objects;

public final class OpenDownloadedFile extends Lambda implements Function0 {
    public final InstallationFragment fragment;
    public final InstallationState state;

    public OpenDownloadedFile(InstallationFragment fragment, InstallationState state) {
        super(0);
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        InstallationFragment fragment = this.fragment;
        String filePath = this.state.filePath;
        Objects.requireNonNull(fragment);
        // The path comes from the state captured when this handler was built, not from a fresh
        // read at click time.
        File file = new File(filePath);
        PackageManager packageManager = fragment.requireContext().getPackageManager();
        Context applicationContext = fragment.requireContext().getApplicationContext();
        if (file.exists()) {
            // Null when that package is not installed or has no launcher activity, which sends
            // control to the generic branch below.
            Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.mojang.minecraftpe");
            if (launchIntentForPackage != null) {
                try {
                    launchIntentForPackage.setAction(Intent.ACTION_VIEW);
                    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "file.name");
                    // The extension is the text after the last dot, or empty if there is no dot,
                    // so "pack.v2.zip" gives "zip". An unknown or empty extension gives a null
                    // type.
                    String mimeTypeFromExtension = mimeTypeMap.getMimeTypeFromExtension(StringsKt.substringAfterLast(name, '.', ""));
                    // The authority is the app's package name plus ".provider". getUriForFile
                    // throws if the file lies outside the provider's configured paths, and that
                    // lands in the catch below.
                    launchIntentForPackage.setDataAndType(FileProvider.getUriForFile(
                            fragment.requireContext(), fragment.requireContext().getApplicationContext().getPackageName() + ".provider", file), mimeTypeFromExtension);
                    // setFlags replaces every flag the launch intent had before the read grant is
                    // added.
                    launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Grants the receiving app read access to the content URI.
                    launchIntentForPackage.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    fragment.openWithIntent(launchIntentForPackage, file);
                } catch (Exception launchError) {
                    try {
                        Uri uriForFile = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getApplicationContext().getPackageName() + ".provider", file);
                        // The generic binary type does not tie the intent to any one app, and
                        // NEW_DOCUMENT asks for a separate document task.
                        Intent intent = new Intent().setDataAndType(uriForFile, "application/octet-stream").setAction(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        Intrinsics.checkNotNullExpressionValue(intent, "Intent()\n               …AG_ACTIVITY_NEW_DOCUMENT)");
                        fragment.openWithIntent(intent, file);
                    } catch (Exception viewerError) {
                        Toast.makeText(fragment.requireContext(), R.string.error_open_file, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                try {
                    // Same provider authority as above, built from the application context read at
                    // the start.
                    Uri uriForFile = FileProvider.getUriForFile(fragment.requireContext(), applicationContext.getPackageName() + ".provider", file);
                    Intent intent = new Intent().setDataAndType(uriForFile, "application/octet-stream").setAction(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    Intrinsics.checkNotNullExpressionValue(intent, "Intent()\n               …AG_ACTIVITY_NEW_DOCUMENT)");
                    fragment.openWithIntent(intent, file);
                } catch (Exception viewerError) {
                    // Shown only when the generic intent fails as well.
                    Toast.makeText(fragment.requireContext(), R.string.error_open_file, Toast.LENGTH_LONG).show();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
