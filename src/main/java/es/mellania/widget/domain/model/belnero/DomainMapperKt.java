package es.mellania.widget.domain.model.belnero;

import kotlin.Metadata;

@Metadata(d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u001a\u0011\u0010\u0002\u001a\u00020\u0001*\u00020\0\u00a2\u0006\u0004\b\u0002\u0010\u0003\u001a\u0011\u0010\u0004\u001a\u00020\0*\u00020\u0001\u00a2\u0006\u0004\b\u0004\u0010\u0005\u00a8\u0006\u0006"}, d2 = {"Les/mellania/widget/domain/model/belnero/BelneRo;", "Les/mellania/widget/domain/model/belnero/BelneRoDetail;", "toBelneRoDetail", "(Les/mellania/widget/domain/model/belnero/BelneRo;)Les/mellania/widget/domain/model/belnero/BelneRoDetail;", "toBelneRo", "(Les/mellania/widget/domain/model/belnero/BelneRoDetail;)Les/mellania/widget/domain/model/belnero/BelneRo;", "domain"}, mv = {1, 4, 0})
public final class DomainMapperKt {
    
    public static final es.mellania.widget.domain.model.belnero.BelneRo toBelneRo(
    es.mellania.widget.domain.model.belnero.BelneRoDetail $this$toBelneRo) {
        String code = $this$toBelneRo.getCode();
        BelneRoType type = $this$toBelneRo.getType();
        String alias = $this$toBelneRo.getAlias();
        LastDeliveryState lastDeliveryState = $this$toBelneRo.getLastDeliveryState();
        Boolean favourite = $this$toBelneRo.isFavourite();
        Boolean favouriteValue = favourite != null ? favourite.booleanValue() : false;
        String expedition = $this$toBelneRo.getExpedition();
        String expeditionValue = expedition == null ? "" : expedition;
        Boolean showInHome = $this$toBelneRo.getShowInHome();
        Boolean belneroWithStar = $this$toBelneRo.getBelneroWithStar();
        Boolean follow = $this$toBelneRo.getFollow();
        ShipmentType shipmentType = $this$toBelneRo.getShipmentType();
        return new BelneRo(alias, code, expeditionValue, follow, favouriteValue, lastDeliveryState, belneroWithStar,
                showInHome, type, shipmentType);
    }
    
    public static final es.mellania.widget.domain.model.belnero.BelneRoDetail toBelneRoDetail(
    es.mellania.widget.domain.model.belnero.BelneRo $this$toBelneRoDetail) {
        String code = $this$toBelneRoDetail.getCode();
        BelneRoType type = $this$toBelneRoDetail.getType();
        String alias = $this$toBelneRoDetail.getAlias();
        String aliasValue = alias == null ? "" : alias;
        LastDeliveryState lastDeliveryState = $this$toBelneRoDetail.getLastDeliveryState();
        Boolean favourite = $this$toBelneRoDetail.isFavourite();
        String expedition = $this$toBelneRoDetail.getExpedition();
        Boolean showInHome = $this$toBelneRoDetail.getShowInHome();
        Boolean follow = $this$toBelneRoDetail.getFollow();
        Boolean belneroWithStar = $this$toBelneRoDetail.getBelneroWithStar();
        return new BelneRoDetail(aliasValue, code, expedition, follow, favourite, lastDeliveryState, belneroWithStar,
                showInHome, type, null, null, null, $this$toBelneRoDetail.getShipmentType());
    }
}
