package es.mellania.widget.domain;

import kotlin.Metadata;

import java.util.ArrayList;
import java.util.Iterator;

@Metadata(d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\f\u0010\rJ=\u0010\n\u001a\b\u0012\u0004\u0012\u00020\t0\u00022\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00030\u00022\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00050\u00022\f\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00070\u0002\u00a2\u0006\u0004\b\n\u0010\u000b\u00a8\u0006\u000e"}, d2 = {"Les/mellania/widget/domain/MapScreenMapper;", "", "", "Les/mellania/widget/domain/Office;", "offices", "Les/mellania/widget/domain/CityPaq;", "citypaqs", "Les/mellania/widget/domain/MailBox;", "mailboxes", "Les/mellania/widget/domain/Feature;", "orderFeatures", "(Ljava/util/List;Ljava/util/List;Ljava/util/List;)Ljava/util/List;", "<init>", "()V", "domain"}, mv = {1, 4, 0})
public final class MapScreenMapper {
    public static final es.mellania.widget.domain.MapScreenMapper INSTANCE = new MapScreenMapper();
    
    private MapScreenMapper() {
        super();
    }
    
    // Offices first, then CityPaqs, then mailboxes.
    public final java.util.List<es.mellania.widget.domain.Feature> orderFeatures(
    java.util.List<es.mellania.widget.domain.Office> offices,
    java.util.List<es.mellania.widget.domain.CityPaq> citypaqs,
    java.util.List<es.mellania.widget.domain.MailBox> mailboxes) {
        ArrayList<Feature> list = new ArrayList<>();
        Iterator<Office> officeIterator = offices.iterator();
        while (officeIterator.hasNext()) {
            list.add(officeIterator.next());
        }
        Iterator<CityPaq> cityPaqIterator = citypaqs.iterator();
        while (cityPaqIterator.hasNext()) {
            list.add(cityPaqIterator.next());
        }
        Iterator<MailBox> mailBoxIterator = mailboxes.iterator();
        while (mailBoxIterator.hasNext()) {
            list.add(mailBoxIterator.next());
        }
        return list;
    }
}
