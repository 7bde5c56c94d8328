/*
 * Lays out rows of barrages that scroll from the right edge to the left. Rows are slots, and
 * computeY maps a row index to a y position. hasRoom and fill put queued powder into free rows,
 * stepping two rows at a time while fullSpacing is on. canPlace starts the next powder in a row
 * once the animation ahead has moved far enough from the right edge. Speed is scaled by queue load
 * and randomized when the queue is long. With filterSmiles on, plain text containing a smiley is
 * posted as an event instead of shown.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.barrage;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.BarrageEvent;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.BarragePos;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.GLAnimationHolder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageConfig;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.GunPowder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.ShellBuilder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.smile.DefaultSmile;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.utils.Coordinate;

import java.nio.ByteBuffer;
import java.util.Random;

public class HorizontalRect extends AbsBarrageRect {

    private boolean filterSmiles = true;
    /**
     * Number of rows that fit, recomputed by refresh and used by applyPosition to pick how many
     * rows to keep.
     */
    private int rowCount;
    private boolean filling;
    private int position = BarragePos.FULL.getPos();

    private int speed;

    /**
     * rect is the starting row count. filterSmiles controls whether plain text containing a smiley
     * is skipped.
     */
    protected HorizontalRect(GLBarrage barrage, int rect, boolean filterSmiles) {
        super(barrage, rect);
        rowCount = rect;
        this.filterSmiles = filterSmiles;
        this.speed = BarrageConfig.getBarrageSpeed();
    }

    public void setPosition(int pos) {
        if (position == pos) {
            return;
        }
        applyPosition(pos);
        position = pos;
    }

    /**
     * FULL keeps every row and turns filling on. TOP keeps one row, and any other position keeps
     * half. For example, 5 rows give 2, and the result is never below 1. The queue limit is not
     * changed here.
     */
    private void applyPosition(int pos) {
        int limit = 0;
        if (pos == BarragePos.FULL.getPos()) {
            setFilling(true);
            limit = rowCount;
        } else {
            setFilling(false);
            if (pos == BarragePos.TOP.getPos()) {
                limit = 1;
            } else {
                limit = rowCount / 2;
            }
        }
        if (limit < 1) {
            limit = 1;
        }
        resize(limit);
    }

    /**
     * 队列较短时隔行放置弹幕
     */
    protected boolean fullSpacing = true;
    public boolean isFullSpacing() {
        return fullSpacing;
    }
    /**
     * Works as a hysteresis: spacing turns off once the queue reaches openDoubleSpeedLevel and
     * back on only at or below closeDoubleSpeedLevel, so it does not flip on every item.
     */
    public void updateSpacing() {
        int size = queue.size();
        if(size < 0) {
            return;
        }
        if(fullSpacing) {
            if (size >= BarrageConfig.openDoubleSpeedLevel) {
                fullSpacing = false;
            }
        } else {
            if(size <= BarrageConfig.closeDoubleSpeedLevel) {
                fullSpacing = true;
            }
        }
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setFilling(boolean filling) {
        this.filling = filling;
    }

    public boolean isFilling() {
        return filling;
    }

    /**
     * For example, text height 40 at ratio 1, spacing 1 and bounds 0..400 give 401 / (0.8 * 41) =
     * 12 rows after truncation.
     */
    public void refresh() {
        int height = (int)Math.ceil(barrage.getShellBuilder().getTextMetrics()[1] * barrage.getLimitRatio());
        float scale = 0.8f;
        int spacing = barrage.getLineCount();
        rowCount = (int)((Math.abs(bottom - top) + spacing) / (scale * (height + spacing)));
        // A non-filling rect is only shrunk to fit, never grown.
        if(filling || rowCount < getSize()) {
            if(rowCount >= 0) {
                setQueueLimit(rowCount);
                resize(rowCount, barrage.getAnimations());
            }
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Right minus left, taken as a magnitude.
        rectWidth = Math.abs(left - right);
    }

    /**
     * Refreshes spacing first. It returns false as soon as the queue yields nothing for a free
     * row, and true once every considered row was checked. Only the first maxFillLines rows are
     * considered.
     */
    public boolean hasRoom() {
        updateSpacing();
        for (int i = 0; i < occupied.size() && i < BarrageConfig.maxFillLines; i++) {
            if (!occupied.get(i)) {
                if (!placeAt(i, 0)) {
                    return false;
                }
            }
            // Together with the loop's own increment this visits rows 0, 2, 4 while fullSpacing is
            // on.
            i = isFullSpacing() ? (i+1) : i;
        }
        return true;
    }

    @Override
    public boolean canPlace(BarrageAnimation animation) {
        int lineLim = barrage.getOffset();
        // With spacing on, odd rows are never refilled here.
        if(isFullSpacing() && animation.slot%2 == 1) {
            return true;
        }
        // The condition holds once the animation's x is left of rectWidth minus its scaled width
        // minus the offset, that is, once it has cleared the right edge.
        if (rectWidth - animation.unitWidth * animation.getTransform().getScaleX() - lineLim >
                Coordinate.pixelToGlX(animation.getTransform().getX())) {
            // First free row, stepping as in hasRoom. The follower is placed only when every
            // earlier row checked is busy.
            int position = occupied.size();
            for (int i = 0; i < occupied.size(); i++) {
                if (!occupied.get(i)) {
                    position = i;
                    break;
                }
                i = isFullSpacing() ? (i+1) : i;
            }
            if(occupied.size() > animation.slot && position > animation.slot) {
                if (placeAt(animation.slot, animation.unitWidth)) {
                    animation.placed = true;
                    return true;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Returns false when the queue yields no usable powder, which ends the fill loops.
     */
    private boolean placeAt(int i, int widthOffset) {
        BarrageAnimation animation = nextAnimation();
        if(animation == null) {
            return false;
        }
        float y = computeY(animation.unitHeight, i);
        float s = randomizeSpeed(speed);
        animation.translateY(y, y);
        animation.speed(s);
        // The offset is the new shell's width minus widthOffset. For example, a 300-wide follower
        // behind a 200-wide one gets offset 100.
        animation.attachAt(barrage, i, animation.unitWidth - widthOffset);
        return true;
    }

    /**
     * Passes UNSET_OFFSET as y, so createAnimation leaves y to placeAt.
     */
    private BarrageAnimation nextAnimation() {
        GunPowder p = queue.poll();
        while(p != null && !accept(p)) {
            // Rejected powder is replaced by queue.pollNext(true) until one is accepted or none
            // remain.
            p = queue.pollNext(true);
        }
        if(p != null) {
            ShellBuilder.Shell shell = barrage.getShellBuilder().createShell(p);
            if(shell != null) {
                return createAnimation(shell, 0, UNSET_OFFSET);
            }
        }
        return null;
    }

    private boolean accept(GunPowder p) {
        // Powder with an icon is always accepted. Plain text containing a smiley is rejected
        // when filtering and posted as an event instead.
        if(p.icon != null) {
            return true;
        }
        if(filterSmiles && DefaultSmile.containsSmile(p.text)) {
            EventBusManager.post(new BarrageEvent.BarrageWithFace(p));
            return false;
        }
        return true;
    }


    @Override
    public void fill() {
        for(int i = 0; i < occupied.size(); i++){
            if(!occupied.get(i)) {
                if (!placeAt(i, 0)) {
                    return;
                }
            }
            i = isFullSpacing() ? (i+1) : i;
        }
    }

    /**
     * 队列长度小于 openRandomSpeedSize 时只按队列缩放速度，否则再做随机调整，结果不低于 4.5
     * */
    Random random = new Random();
    private float ratio = 0.8f;

    private float randomizeSpeed(float s) {
        s = queue.scaleByLoad(s);
        if(queue.size() < BarrageConfig.openRandomSpeedSize) {
            return s;
        }
        // Gives 65..100. Values above 77 are averaged with 100, so 90 becomes 95 while 70 stays
        // 70. For example, s = 10 at 70 gives 7.0, and s = 5 at 70 gives 3.5, which is raised to
        // 4.5.
        int num = random.nextInt(100)%36+65;
        int tmpNum = num>77 ? (num+100)/2 : num;
        float tmpSpeed = s*tmpNum / 100.0f;
        float speedLim = 4.5f;
        return tmpSpeed<speedLim ? speedLim :tmpSpeed;
    }

    @Override
    protected BarrageAnimation createAnimation(ShellBuilder.Shell shell, float x, float y) {
        if(shell.isReady()) {
            BarrageAnimation animation = new HorizontalBarrageAnimation(shell.getTimestamp(),
                    shell.getTag(), shell.getText(), shell.type,
                    shell.getBuffer(), shell.getBitmapWidth(), shell.getBitmapHeight(),
                    shell.getWidth(), shell.getHeight(),
                    GLBarrage.LAYER_MAIN);
            animation.speed(shell.getSpeed());
            animation.alpha(barrage.getScale(), barrage.getScale());
            // Lets nextAnimation defer y to placeAt, while getPosition callers set it at once.
            if(UNSET_OFFSET != y) {
                animation.translateY(y, y);
            }
            return animation;
        }
        return null;
    }

    @Override
    protected AnimationListenerImpl createListener() {
        return new HorizontalAnimationListener();
    }

    @Override
    protected float[] getPosition(ShellBuilder.Shell shell, int idx) {
        return new float[] {rectWidth, computeY(shell.getHeight(), idx)};
    }

    /**
     * Row pitch is the default height × 0.8 × limit ratio + line count, and taller shells are
     * shifted up by half their extra height. For example, default 40, ratio 1, line count 1, top
     * 10, h 40 and row 2 give 33 × 2 − 1 + 10 = 75.
     */
    private float computeY(int h, int i) {
        return (ShellBuilder.getDefaultBarrageHeight()*ratio *barrage.getLimitRatio() + barrage.getLineCount() ) * i
                - barrage.getLineCount() + top - (h - ShellBuilder.getDefaultBarrageHeight()) / 2;
    }

    public void onModeChanged(int mode) {

    }

    private class HorizontalBarrageAnimation extends BarrageAnimation {
        protected HorizontalBarrageAnimation(long timestamp, String tag, String text, int type, ByteBuffer buffer, int w, int h, int width, int height, int layer) {
            super(timestamp, tag, text, type, buffer, w, h, width, height, layer);
        }

        /**
         * Starts one scaled width past the right edge and ends one scaled width past the left, so
         * the barrage fully enters and leaves.
         */
        @Override
        public void attach(GLAnimationHolder animHolder, int slot) {
            float factor = barrage.getLimitRatio();
            translateX(rectWidth + unitWidth * factor, -unitWidth * factor);
            scaleX(factor, factor);
            scaleY(factor, factor);
            super.attach(animHolder,slot);
        }

        @Override
        public void attachAt(GLAnimationHolder animHolder, int slot, int offset) {
            float factor = barrage.getLimitRatio();
            // A wider follower starts that much further right, but only while the queue is shorter
            // than openRandomSpeedSize. Otherwise it starts at the right edge.
            if (offset > 0 && queue.size() < BarrageConfig.openRandomSpeedSize) {
                translateX(rectWidth + offset * factor, -unitWidth * factor);
            } else {
                translateX(rectWidth, -unitWidth * factor);
            }
            scaleX(factor, factor);
            scaleY(factor, factor);

            super.attach(animHolder, slot);
        }

    }

    /**
     * Frees the row on end and ignores rows removed by a shrink; refilling is left to hasRoom,
     * fill and canPlace.
     */
    private class HorizontalAnimationListener extends AnimationListenerImpl {
        @Override
        protected void onAnimationFinished(AbsBarrageRect.BarrageAnimation finished) {
            if (finished.slot >= occupied.size()) {
                return;
            }
            occupied.set(finished.slot, false);
        }
    }

    /**
     * The queue length, which BarrageConfig.calcSpeedLevel levels are measured against; 0 while the
     * queue is busy.
     */
    public int getSpeedLevel() {
        return Math.max(0, queue.size());
    }

}
