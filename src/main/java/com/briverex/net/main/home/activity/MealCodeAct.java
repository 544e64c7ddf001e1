/*
 * Shows the meal code: PayCodeACt's screen with the meal code title and the Constant.mealCode
 * endpoint.
 */
package com.briverex.net.main.home.activity;

import com.briverex.net.R;
import com.briverex.net.utils.Constant;

/**
 * The logged-in user's meal (canteen) code.
 */
public class MealCodeAct extends PayCodeACt {

    @Override
    protected int getTitleId() {
        return R.string.meal_code;
    }

    @Override
    protected String getServlet() {
        return Constant.mealCode;
    }
}
