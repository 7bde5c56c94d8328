/*
 * Callbacks for the stages of a turn: start, a result with a string list, degree and sign, submit
 * and update with a list and sign (one with a submit flag), end and cancel.
 */
package com.dallevex.nimo.living_room.ui.view;

import java.util.ArrayList;

public interface ITurnListener {
    void onTurnStart();

    void onTurnResult(ArrayList<String> pInfoList, int degree, String sign);

    void onTurnSubmit(ArrayList<String> passList, String sign);

    void onTurnSubmitWithFlag(ArrayList<String> passList, String sign, boolean isSubmit);

    void onTurnEnd();

    void onTurnUpdate(ArrayList<String> passList, String sign);

    void onTurnCancel();
}
