/*
 * Keeps barrage animations ordered by slot, while other animations go on the end. add scans
 * backward from the tail, skipping animations that are not BarrageAnimation. It inserts the new
 * one just after the last barrage animation whose slot is less than or equal to its own, or at the
 * head if none qualifies.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.barrage;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.GLAnimation;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class SortAnimationList extends LinkedList<GLAnimation> implements List<GLAnimation> {
	@Override
	public boolean add(GLAnimation object) {
		if (object instanceof AbsBarrageRect.BarrageAnimation){
			AbsBarrageRect.BarrageAnimation newObject = (AbsBarrageRect.BarrageAnimation) object;
			ListIterator<GLAnimation> listIterator = listIterator(size());
			while (listIterator.hasPrevious()){ // 倒序，优化效率
				GLAnimation animation = listIterator.previous();
				if (animation instanceof AbsBarrageRect.BarrageAnimation){
					AbsBarrageRect.BarrageAnimation absBarrageAnimation = (AbsBarrageRect.BarrageAnimation)animation;
					if (absBarrageAnimation.slot <= newObject.slot){
						// Steps forward past the matched element so the insert lands after it.
						// With slots 1, 3, 3, 5, a new slot 3 goes after the second 3.
						listIterator.next();
						listIterator.add(object);
						return true;
					}
				}
			}
			// Reached only after the iterator has walked back to index 0.
			listIterator.add(newObject);
			return true;
		}else {
			return super.add(object);
		}
	}
}
