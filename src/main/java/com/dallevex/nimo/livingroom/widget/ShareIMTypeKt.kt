package com.dallevex.nimo.livingroom.widget
