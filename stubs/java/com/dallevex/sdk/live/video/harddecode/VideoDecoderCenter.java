// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// keeps which hardware-decoder staff (plain or GPU-rendering) the players use.
package com.dallevex.sdk.live.video.harddecode;

public class VideoDecoderCenter {

    public enum HardDecoderStaffVersion { SIMPLIFIED, GPURENDER }

    private static volatile HardDecoderStaffVersion sStaffVersion = HardDecoderStaffVersion.SIMPLIFIED;

    public static void ChooseHardDecoderStaff(HardDecoderStaffVersion version) {
        sStaffVersion = version;
    }

    public static HardDecoderStaffVersion getHardDecoderStaff() {
        return sStaffVersion;
    }
}
