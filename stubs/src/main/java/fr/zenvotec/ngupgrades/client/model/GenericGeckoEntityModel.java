package fr.zenvotec.ngupgrades.client.model;


public class GenericGeckoEntityModel {
    public GenericGeckoEntityModel(String modId, String name) {}
    protected GenericGeckoEntityModel() {}
}
