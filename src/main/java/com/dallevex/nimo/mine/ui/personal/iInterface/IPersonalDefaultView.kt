package com.dallevex.nimo.mine.ui.personal.iInterface

/**
 * View of a personal page screen that asks nothing of its presenter (the dynamic image album).
 */
interface IPersonalDefaultView
