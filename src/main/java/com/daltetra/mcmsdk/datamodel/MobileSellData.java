package com.daltetra.mcmsdk.datamodel;

import com.google.gson.JsonObject;

/**
 * Sale event that adds transaction fields to the base metrics; it has setters only, and these
 * fields are read back just through toString.
 */
public class MobileSellData extends MobileMetricsData
{

    private String trackid;
    private String affiliation;
    /**
     * Tax and cost are boxed types, so a value that was never set prints as null, not 0.
     */
    private Double tax;
    private String currency;
    private Double cost;
    private String trackingId;
    private JsonObject additional;

    /**
     * Instantiates a new mobile sell data.
     */
    public MobileSellData()
    {
    }

    /**
     * Sets the additional.
     *
     * @param additional the additional to set
     */
    public void setAdditional(JsonObject additional)
    {
        this.additional = additional;
    }

    /**
     * Sets the affiliation.
     *
     * @param affiliation the affiliation to set
     */
    public void setAffiliation(String affiliation)
    {
        this.affiliation = affiliation;
    }

    /**
     * Sets the cost.
     *
     * @param cost the cost to set
     */
    public void setCost(Double cost)
    {
        this.cost = cost;
    }

    /**
     * Sets the currency.
     *
     * @param currency the currency to set
     */
    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    /**
     * Sets the tax.
     *
     * @param tax the tax to set
     */
    public void setTax(Double tax)
    {
        this.tax = tax;
    }

    /**
     * Sets the trackid.
     *
     * @param trackid the trackid to set
     */
    public void setTrackid(String trackid)
    {
        this.trackid = trackid;
    }

    /**
     * Sets the tracking id.
     *
     * @param trackingId the trackingId to set
     */
    public void setTrackingId(String trackingId)
    {
        this.trackingId = trackingId;
    }

    public String toString()
    {
        String valor = super.toString();

        // Parametros específicos de compra.....
        valor += "\ntrackid : " + trackid;
        valor += "\naffiliation : " + affiliation;
        valor += "\ntax : " + tax;
        valor += "\ncurrency : " + currency;
        valor += "\ncost : " + cost;
        valor += "\ntrackingId : " + trackingId;
        // additional goes through showJson, which prints its toString, or null when it was never
        // set.
        valor += "\nadditional : " + showJson(additional);

        return valor;
    }
}
