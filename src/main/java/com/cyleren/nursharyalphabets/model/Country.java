/*
 * Read-only holder for one country row. The constructor takes all 22 values in a fixed order, and
 * each field has a plain getter and no setter. Every value except id is a String, including the
 * coordinates, the area and the literacy rate, so callers that need numbers must parse them.
 */
package com.cyleren.nursharyalphabets.model;

/**
 * A row of the country table (DatabaseHelper): name is the Bengali name, nameEng the English one.
 */
public class Country {
    private int id;
    private String name;
    private String nameEng;
    /**
     * Stored as text exactly as passed in; no range or format is checked.
     */
    private String latitude;
    private String longtitude;
    private String capital;
    private String continent;
    private String area;
    private String isdcode;
    private String currency;
    private String parliament;
    private String flower;
    private String animal;
    private String bird;
    private String sports;
    private String literacyrate;
    private String mainreligion;
    private String languages;
    private String impcities;
    private String river;
    private String touristplace;
    private String weblink;

    /**
     * The 21 text parameters are all Strings, so the compiler cannot catch two swapped arguments,
     * and callers must pass them in exactly the order of the fields above. Nothing is
     * null-checked: a null argument is stored and later returned by its getter.
     */
    public Country(int id, String name, String nameEng, String latitude, String longtitude,
                   String capital, String continent, String area, String isdcode, String currency,
                   String parliament, String flower, String animal, String bird, String sports,
                   String literacyrate, String mainreligion, String languages, String impcities,
                   String river, String touristplace, String weblink) {
        this.id = id;
        this.name = name;
        this.nameEng = nameEng;
        this.latitude = latitude;
        this.longtitude = longtitude;
        this.capital = capital;
        this.continent = continent;
        this.area = area;
        this.isdcode = isdcode;
        this.currency = currency;
        this.parliament = parliament;
        this.flower = flower;
        this.animal = animal;
        this.bird = bird;
        this.sports = sports;
        this.literacyrate = literacyrate;
        this.mainreligion = mainreligion;
        this.languages = languages;
        this.impcities = impcities;
        this.river = river;
        this.touristplace = touristplace;
        this.weblink = weblink;
    }

    /**
     * id is the only int field, and nothing here checks that it is unique.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameEng() {
        return nameEng;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public String getCapital() {
        return capital;
    }

    public String getContinent() {
        return continent;
    }

    public String getArea() {
        return area;
    }

    public String getIsdcode() {
        return isdcode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getParliament() {
        return parliament;
    }

    public String getFlower() {
        return flower;
    }

    public String getAnimal() {
        return animal;
    }

    public String getBird() {
        return bird;
    }

    public String getSports() {
        return sports;
    }

    public String getLiteracyrate() {
        return literacyrate;
    }

    public String getMainreligion() {
        return mainreligion;
    }

    public String getLanguages() {
        return languages;
    }

    public String getImpcities() {
        return impcities;
    }

    public String getRiver() {
        return river;
    }

    public String getTouristplace() {
        return touristplace;
    }

    public String getWeblink() {
        return weblink;
    }
}
