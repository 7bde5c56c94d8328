/*
 * Bit-flag node categories where one value can combine others, tested by isType.
 */
package com.dallevex.nimo.living_room.ui.utils.note;

public enum LivingNoteType {
    Invalid(0),         //无效
    ShowWith(1 << 0),   //被显示的
    Base(1 << 1),       //基本节点
    BaseShowWith(Base.mValue | ShowWith.mValue), //节点组合
    Attach(1 << 2);     // 被挂载依赖的

    private LivingNoteType(int value) {
        mValue = value;
    }

    public boolean isType(LivingNoteType type) {
        // True when every bit of type is set here. Example: BaseShowWith (3) isType Base (2) gives
        // 3 & 2 = 2, true; Base isType BaseShowWith gives 2, not 3, false.
        return type.mValue == (mValue & type.mValue);
    }

    private int mValue = 0;
};
