package com.gardetec.ytb.base
