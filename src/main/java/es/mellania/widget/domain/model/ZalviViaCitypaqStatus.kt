package es.mellania.widget.domain.model

/** Whether the receiver selector offers the CityPaq option and which notice it shows. */
enum class ZalviViaCitypaqStatus { NORMAL, EXCEEDED_MEASURES, EXTRAS_SELECTED, COMING_SOON }
