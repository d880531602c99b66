package es.mellania.widget.domain

/**
 * Body of the banners request; the home screen reads its content.
 */
class AdsResponse
