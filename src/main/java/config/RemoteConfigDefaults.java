/*
 * Holds one static RemoteConfigJson built entirely from positional literals. It carries two
 * document file names, an app-links file name, a long run of flags and small counts, and a list of
 * native ad settings for nine named screens and dialogs. Because the constructor is positional,
 * each literal's meaning depends only on RemoteConfigJson's parameter order.
 */
package config;

import com.fensalio.furniture.mods.domain.NativeAdConfig;
import com.fensalio.furniture.mods.domain.RemoteConfigJson;

import kotlin.collections.CollectionsKt;

public final class RemoteConfigDefaults {
    /**
     * Every NativeAdConfig entry passes an empty fifth argument. The entries differ in their two
     * flags and style names; the last two have their first flag false, while the other seven have
     * it true.
     */
    public static final RemoteConfigJson defaults = new RemoteConfigJson("PrivacyPolicy.html", "Terms.html", "appLinks.json", false, 2, false, 60, 30, true, true, true, 10, false, true, false, false, false, 10, 3, 2, false, "MA", "MA", true, true, true, true, true, true, true, true, false, false, false, 1, 2, false, false, 1, 2, 999, 1, 999, 1, false, false, false, false, false, CollectionsKt.listOf(new NativeAdConfig[]{new NativeAdConfig("StartScreen", true, true, "NativeStyleB1", "", "BtnStyle3"), new NativeAdConfig("DescScreen", true, true, "NativeStyleB1", "", "BtnStyle3"), new NativeAdConfig("HowToScreen", true, false, "NativeStyleW1", "", "BtnStyle2"), new NativeAdConfig("InstructionsScreen", true, true, "NativeStyleB2", "", "BtnStyle1"), new NativeAdConfig("FilesScreen", true, false, "NativeStyleB1", "", "BtnStyle3"), new NativeAdConfig("InstallationScreen", true, false, "NativeStyleB2", "", "BtnStyle3"), new NativeAdConfig("DownloadDialog", true, true, "NativeStyleW1", "", "BtnStyle3"), new NativeAdConfig("DialogDescToFiles", false, true, "NativeStyleB1", "", "BtnStyle3"), new NativeAdConfig("ExitDialog", false, true, "NativeStyleW2", "", "BtnStyle3")}));
}
