package com.quadevio.android.core.data.map.model

data class LatLng(val latitude: Double, val longitude: Double)
