/*
 * Exposes an Android bitmap to ZXing as luminance: one byte per pixel, row-major, shared by
 * getMatrix and sliced by getRow.
 */
package com.dallevex.nimo.scan_code.decode;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public class BitmapLuminanceSource extends LuminanceSource {
    private byte[] pixels;
    
    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int[] data = new int[bitmap.getWidth() * bitmap.getHeight()];
        this.pixels = new byte[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(data, 0, this.getWidth(), 0, 0, this.getWidth(), this.getHeight());
        
        for(int i = 0; i < data.length; ++i) {
            // Casting keeps only the low 8 bits of the packed ARGB int, which is its blue channel.
            this.pixels[i] = (byte)data[i];
        }
    }
    
    @Override
    public byte[] getMatrix() {
        return this.pixels;
    }
    
    @Override
    public byte[] getRow(int y, byte[] row) {
        // Row y begins at offset y * width, and the caller's row must hold at least width bytes.
        System.arraycopy(this.pixels, y * this.getWidth(), row, 0, this.getWidth());
        return row;
    }
}
