package es.mellania.widget.data.network.model;

import kotlin.Metadata;

@Metadata(d1 = "\0\b\n\u0002\u0018\u0002\n\u0002\b\u0003*\n\u0010\u0001\"\u00020\u00002\u00020\0*\n\u0010\u0002\"\u00020\u00002\u00020\0\u00a8\u0006\u0003", d2 = {"Les/mellania/widget/data/network/model/ApiBelneRoResponse$ApiBelneRoUser;", "ApiBelneRoReceiver", "ApiBelneRoSender", "data_release"}, mv = {1, 4, 0})
public final class ApiBelneRoModelKt {
}
