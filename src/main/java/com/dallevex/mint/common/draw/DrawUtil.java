/*
 * Static helpers for the draw pipeline: a fit calculation that places content inside a canvas by
 * scale mode, a factory and finders over a DrawData's component list, binders that push per-item
 * data into the matching link and AI beauty components, and a text codec for lists of id-plus-rect
 * entries. The finders scan the list in order and return the first component of the wanted type;
 * the link binders act on each component whose id has an entry in the given map.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.dallevex.mint.common.draw.aibeauty.AIBeautyHardData;
import com.dallevex.mint.common.draw.aibeauty.AIBeautyHardDraw;
import com.dallevex.mint.common.draw.aibeauty.AIBeautySoftData;
import com.dallevex.mint.common.draw.aibeauty.AIBeautySoftDraw;
import com.dallevex.mint.common.draw.link.CloudSeiInfo;
import com.dallevex.mint.common.draw.link.LinkHardData;
import com.dallevex.mint.common.draw.link.LinkHardDraw;
import com.dallevex.mint.common.draw.link.LinkSoftData;
import com.dallevex.mint.common.draw.link.LinkSoftDraw;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DrawUtil {

    /**
     * Entries are separated by '#' and the five fields inside one entry by ','; both parse and
     * format use these.
     */
    public static final String ITEM_SEPARATOR = "#";
    public static final String FIELD_SEPARATOR = ",";



    /** 根据缩放模式计算内容在画布中的区域（top 以画布底部为起点） */
    public static Rect computeFitRect(int canvasWidth, int canvasHeight, int contentWidth, int contentHeight,
                                      int scaleMode, Rect region) {
        // The result's top is measured from the canvas bottom; width and height start as the whole
        // canvas, and modes 2 to 4 and 6 keep at least one of them.
        int texLeft = 0;
        int texTop;
        int texRegionWidth = canvasWidth;
        int texRegionHeight = canvasHeight;
        // Mode 0 uses the given region instead of a fit; without a region, mode 0 and any unknown
        // mode fill the whole canvas.
        if (scaleMode != 0) {
            switch (scaleMode) {
                // Example: canvas 720x1280 and content 1920x1080 give height 720*1080/1920 = 405,
                // placed on the bottom edge.
                case 2:
                    // 宽度铺满，底部对齐
                    texRegionHeight = (int) ((float) canvasWidth * contentHeight / contentWidth);
                    texTop = 0;
                    break;
                case 3:
                    // 宽度铺满，垂直居中
                    texRegionHeight = (int) ((float) canvasWidth * contentHeight / contentWidth);
                    // Same example: top = (1280-405)*0.5 = 437.5, truncated to 437.
                    texTop = (int) ((canvasHeight - texRegionHeight) * 0.5f);
                    break;
                case 4:
                    // 宽度铺满，顶部对齐
                    texRegionHeight = (int) ((float) canvasWidth * contentHeight / contentWidth);
                    // Top counts up from the bottom, so this puts the content's upper edge on the
                    // canvas top.
                    texTop = canvasHeight - texRegionHeight;
                    break;
                case 7: {
                    // 等比缩放到画布内，之后按居中处理
                    float width = contentWidth;
                    float height = contentHeight;
                    // Example: 1920x1080 into 720x1280 gives scale min(0.375, 1.185) = 0.375, so
                    // 720x405, which case 5 then places at left 0, top 437.
                    float scale = Math.min(canvasWidth / width, canvasHeight / height);
                    contentWidth = (int) (width * scale);
                    contentHeight = (int) (height * scale);
                }
                // fall through
                case 5:
                    // 原尺寸居中
                    texLeft = (int) ((canvasWidth - contentWidth) * 0.5f);
                    // Content larger than the canvas gives negative offsets here, so the rect
                    // extends past the edges.
                    texTop = (int) ((canvasHeight - contentHeight) * 0.5f);
                    texRegionWidth = contentWidth;
                    texRegionHeight = contentHeight;
                    break;
                // The check compares aspect ratios by cross-multiplying; wider content fits the
                // height and overflows left and right. Example: 1920x1080 in 720x1280 gives width
                // 2275 and left (720-2275)*0.5, truncated to -777.
                case 6:
                    // 等比铺满画布，超出部分居中裁剪
                    if (contentWidth * canvasHeight > canvasWidth * contentHeight) {
                        texRegionWidth = (int) (contentWidth * ((float) canvasHeight / contentHeight));
                        texLeft = (int) ((canvasWidth - texRegionWidth) * 0.5f);
                        texTop = 0;
                        break;
                    }
                    // Taller content fits the width and overflows top and bottom by the same
                    // amount.
                    texRegionHeight = (int) (contentHeight * ((float) canvasWidth / contentWidth));
                    texTop = (int) ((canvasHeight - texRegionHeight) * 0.5f);
                    break;
                default:
                    texTop = 0;
                    break;
            }
        } else if (region != null) {
            texLeft = region.left;
            // The region uses a top-origin canvas, so its bottom edge is turned into a distance
            // from the canvas bottom.
            texTop = canvasHeight - region.bottom;
            texRegionWidth = region.width();
            texRegionHeight = region.height();
        } else {
            texTop = 0;
        }
        return new Rect(texLeft, texTop, texLeft + texRegionWidth, texTop + texRegionHeight);
    }

    public static DrawData createOnlySelfTextureData(int width, int height) {
        OnlySelfTextureDraw selfTextureDraw = new OnlySelfTextureDraw(width, height);
        List<IDraw> drawList = new ArrayList<>();
        drawList.add(selfTextureDraw);
        return new DrawData(width, height, drawList);
    }

    public static LinkSoftDraw findLinkSoftDraw(List<IDraw> drawList) {
        // Returns the first LinkSoftDraw in list order; the list must not be null.
        for(IDraw draw : drawList) {
            if(draw instanceof LinkSoftDraw) {
                return (LinkSoftDraw) draw;
            }
        }
        return null;
    }

    public static void bindLinkSoftData(DrawData drawData, Map<Long, LinkSoftData> map) {
        if(drawData == null || drawData.drawList == null || drawData.drawList.size() == 0) {
            return;
        }

        for(IDraw draw : drawData.drawList) {
            if (draw instanceof LinkSoftDraw) {
                // Looked up by component id; components without an entry keep their current data.
                LinkSoftData linkSoftData = map.get(draw.getId());
                if (linkSoftData != null) {
                    LinkSoftDraw linkDraw = (LinkSoftDraw) draw;
                    linkDraw.setData(linkSoftData);
                    // Only the soft variant uploads after setData; the hard binder below only sets
                    // the data.
                    linkDraw.uploadData();
                }
            }
        }
    }


    public static LinkHardDraw findLinkHardDraw(List<IDraw> drawList) {
        for(IDraw draw : drawList) {
            if(draw instanceof LinkHardDraw) {
                return (LinkHardDraw) draw;
            }
        }
        return null;
    }

    public static void bindLinkHardData(DrawData drawData, Map<Long, LinkHardData> map) {
        if(drawData == null || drawData.drawList == null || drawData.drawList.size() == 0) {
            return;
        }

        for(IDraw draw : drawData.drawList) {
            if (draw instanceof LinkHardDraw) {
                LinkHardData linkHardData = map.get(draw.getId());
                if (linkHardData != null) {
                    LinkHardDraw linkDraw = (LinkHardDraw) draw;
                    linkDraw.setData(linkHardData);
                }
            }
        }
    }

    public static void bindAIBeautySoftData(DrawData drawData, AIBeautySoftData aiBeautySoftData) {
        if(drawData == null || drawData.drawList == null || drawData.drawList.size() == 0) {
            return;
        }
        AIBeautySoftDraw aiBeautySoftDraw = findAIBeautySoftDraw(drawData.drawList);
        if(aiBeautySoftDraw == null) {
            return;
        }
        aiBeautySoftDraw.setData(aiBeautySoftData);
        aiBeautySoftDraw.uploadData();
    }

    public static void bindAIBeautyHardData(DrawData drawData, AIBeautyHardData aiBeautyHardData) {
        if(drawData == null || drawData.drawList == null || drawData.drawList.size() == 0) {
            return;
        }

        AIBeautyHardDraw beautyHardDraw = findAIBeautyHardDraw(drawData.drawList);
        if(beautyHardDraw == null) {
            return;
        }
        beautyHardDraw.setData(aiBeautyHardData);
    }

    public static AIBeautySoftDraw findAIBeautySoftDraw(List<IDraw> drawList) {
        for(IDraw draw : drawList) {
            if(draw instanceof AIBeautySoftDraw) {
                return (AIBeautySoftDraw) draw;
            }
        }
        return null;
    }

    public static AIBeautyHardDraw findAIBeautyHardDraw(List<IDraw> drawList) {
        for(IDraw draw : drawList) {
            if(draw instanceof AIBeautyHardDraw) {
                return (AIBeautyHardDraw) draw;
            }
        }
        return null;
    }

    /** 给连麦绘制模块添加 Bitmap */
    public static void setLinkBitmap(DrawData drawData, long itemId, Bitmap bitmap) {
        if(drawData == null || drawData.drawList == null || drawData.drawList.size() == 0) {
            return;
        }
        for(IDraw draw : drawData.drawList) {
            // A matching id on a component of another type does not stop the search; the first
            // link draw with that id gets the bitmap.
            if(draw.getId() == itemId) {
                if(draw instanceof LinkSoftDraw) {
                    ((LinkSoftDraw) draw).setBackgroundBitmap(bitmap);
                    return;
                } else if(draw instanceof LinkHardDraw) {
                    ((LinkHardDraw) draw).setBackgroundBitmap(bitmap);
                    return;
                }
            }
        }
    }

    public static SelfTextureDraw findSelfTextureDraw(List<IDraw> drawList) {
        for(IDraw draw : drawList) {
            if(draw instanceof SelfTextureDraw) {
                return (SelfTextureDraw) draw;
            }
        }
        return null;
    }

    public static ArrayList<CloudSeiInfo> parseCloudSeiInfos(String extra) {
        try {
            // A null extra throws here and lands in the catch, which returns null. The trailing
            // '#' written by formatCloudSeiInfos gives no empty item, because split drops trailing
            // empty strings.
            String[] items = extra.split(ITEM_SEPARATOR);
            // Only input made up entirely of separators gives zero items; an empty string gives
            // one empty item, which is skipped, so an empty list comes back.
            if(items.length == 0) {
                return null;
            }
            ArrayList<CloudSeiInfo> cloudSeiInfoList = new ArrayList<>();
            for(String item : items) {
                String[] fields = item.split(FIELD_SEPARATOR);
                // Entries with fewer than five fields are dropped, and fields past the fifth are
                // ignored.
                if(fields.length < 5) {
                    continue;
                }
                // Example: "12,0,0,360,640" becomes id 12 with rect left 0, top 0, right 360,
                // bottom 640. A malformed number anywhere discards the whole result.
                long id = Long.parseLong(fields[0]);
                int left = Integer.parseInt(fields[1]);
                int top = Integer.parseInt(fields[2]);
                int right = Integer.parseInt(fields[3]);
                int bottom = Integer.parseInt(fields[4]);
                cloudSeiInfoList.add(new CloudSeiInfo(id, new Rect(left, top, right, bottom)));
            }
            return cloudSeiInfoList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    public static String formatCloudSeiInfos(List<CloudSeiInfo> linkInfos) {
        // Null or empty input returns null, not an empty string.
        if(linkInfos == null || linkInfos.size() == 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        // Every entry ends with '#', the last one included, so one entry gives "12,0,0,360,640#".
        for(CloudSeiInfo linkInfo : linkInfos) {
            Rect rect = linkInfo.getRect();
            builder.append(linkInfo.getId()).append(FIELD_SEPARATOR).append(rect.left).append(FIELD_SEPARATOR)
                    .append(rect.top).append(FIELD_SEPARATOR).append(rect.right).append(FIELD_SEPARATOR)
                    .append(rect.bottom).append(ITEM_SEPARATOR);
        }
        return builder.toString();
    }

}
