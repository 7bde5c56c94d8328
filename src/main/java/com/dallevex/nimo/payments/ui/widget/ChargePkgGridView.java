/*
 * Shows charge packages in a grid, one child view per ChargePkgItemBean, with at most one child
 * selected. The layout chosen by setChargeType shapes each child. After the base class builds the
 * children, updateChildren fills in their count, discount and price text. A click selects the
 * tapped child through setCurrentSelect and then notifies the OnItemCheckedListener with the child
 * and its index. currentSelect is -1 when nothing is selected.
 */
package com.dallevex.nimo.payments.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.homepage.widget.CategoryGridView;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;
import com.dallevex.nimo.utils.DensityUtil;

import java.util.List;
import java.util.Locale;

public class ChargePkgGridView extends CategoryGridView<ChargePkgItemBean>
{
    private int chargeType;
    private int currentSelect = -1;
    private OnItemCheckedListener itemCheckedListener;


    public ChargePkgGridView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public ChargePkgGridView(Context context)
    {
        this(context,null);
    }

    public ChargePkgGridView(Context context, AttributeSet attrs)
    {
        this(context, attrs,0);
    }

    /**
     * Types 2 and 3 get their own item layouts, and type 3 also uses two columns with 3 dp and 8
     * dp spacing. Any other value falls back to the diamond layout. chargeType also decides the
     * count text in updateChildren.
     */
    public void setChargeType(int chargeType)
    {
        this.chargeType = chargeType;

        if(chargeType == 2)
        {
            setItemLayoutId(R.layout.charge_pkg_item_coin_layout);
        }else if(chargeType == 3) {
            setItemLayoutId(R.layout.charge_pkg_item_r_diamond_layout);
            setNumColumns(2.0f);
            setColumnSpacing(DensityUtil.dpToPx(getContext(),3));
            setLineSpacing(DensityUtil.dpToPx(getContext(),8));
        }else{
            setItemLayoutId(R.layout.charge_pkg_item_diamond_layout);
        }
    }

    /**
     * Ignores indexes outside the current children and the index already selected. Otherwise it
     * clears every child's selected state before marking the new one, so only one child stays
     * selected.
     */
    public void setCurrentSelect(int index)
    {
        if(index >= 0 && index < getChildCount() && currentSelect != index)
        {
            View child = getChildAt(index);
            clearSelection();
            child.setSelected(true);
            currentSelect = index;
        }
    }

    public int getCurrentSelected()
    {
        return currentSelect;
    }

    @Override
    protected void updateChildren(List<ChargePkgItemBean> list)
    {
        super.updateChildren(list);
        // A selection past the new list's end is dropped; one inside it is kept.
        if(currentSelect >= list.size())
        {
            currentSelect = -1;
        }

        // Relies on child i showing list item i after super.updateChildren.
        for(int i = 0; i < list.size(); i++)
        {
            ChargePkgItemBean bean = list.get(i);
            View child = getChildAt(i);
            TextView countText = child.findViewById(R.id.charge_count);
            TextView moneyText = child.findViewById(R.id.charge_money);

            if(chargeType == 3)
            {
                // The discount label is shown only when the bean has one; this loop never hides
                // it.
                if(!TextUtils.isEmpty(bean.getLabelDesc()))
                {
                    TextView discountText = child.findViewById(R.id.charge_discount);
                    discountText.setText(bean.getLabelDesc());
                    discountText.setVisibility(View.VISIBLE);
                }

                // For type 3 the count includes the presented diamonds, so 100 diamonds plus 10
                // presented shows 110.
                countText.setText(String.valueOf(bean.getDiamond() + bean.getPresentedDiamond()));

            }else{
                countText.setText(String.valueOf(bean.getDiamond()));
            }

            // Formatted with the default locale, so 4.5 shows as USD 4.50, or as USD 4,50 where a
            // comma is the decimal mark.
            moneyText.setText(String.format(Locale.getDefault(),"USD %.2f",bean.getMoney()));
           child.setOnClickListener(new OnClickListener()
           {
               @Override
               public void onClick(View v)
               {
                   // The index is looked up at click time instead of being captured from i.
                   int currentIndex = indexOfChild(v);
                   setCurrentSelect(currentIndex);

                   // The listener runs on every click, even when the same child is tapped again
                   // and the selection does not change.
                   if(null != itemCheckedListener)
                   {
                       itemCheckedListener.onItemChecked(child,currentIndex);
                   }
               }
           });
        }
    }

    private void clearSelection(){

        for(int j = 0; j < getChildCount(); j ++)
        {
          View child  = getChildAt(j);
          child.setSelected(false);
        }
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener){
        this.itemCheckedListener = listener;
    }

    public interface OnItemCheckedListener
    {
        void onItemChecked(View child, int position);
    }
}
