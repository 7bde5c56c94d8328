package com.dallevex.nimo.scan_code.decode;

import com.google.zxing.BarcodeFormat;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The barcode formats the scanner looks for. The camera decodes the main and extra formats on
 * every frame; a picked photo is also tried against the one-dimensional codes.
 */
public final class DecodeFormatManager {

    /**
     * QR codes, the codes the app itself shows (sign-in, rooms, profiles).
     */
    public static final Set<BarcodeFormat> MAIN_FORMATS =
            Collections.unmodifiableSet(EnumSet.of(BarcodeFormat.QR_CODE));

    /**
     * The other two-dimensional codes.
     */
    public static final Set<BarcodeFormat> EXTRA_FORMATS = Collections.unmodifiableSet(
            EnumSet.of(BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC, BarcodeFormat.PDF_417));

    /**
     * One-dimensional product and industrial codes, tried only on photos.
     */
    public static final Set<BarcodeFormat> PHOTO_ONLY_FORMATS = Collections.unmodifiableSet(
            EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A,
                    BarcodeFormat.UPC_E, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39));

    private DecodeFormatManager() {
    }
}
