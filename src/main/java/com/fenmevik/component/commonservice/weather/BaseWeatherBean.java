/*
 * Holds the parsed current conditions for one or more places and maps each condition's weather
 * text to one of four drawables.
 */
package com.fenmevik.component.commonservice.weather;

import com.fenmevik.component.commonres.R;

import java.util.List;

/**
 * The current weather of a place: its temperature and weather text, and the app's icon for it.
 */
public class BaseWeatherBean {
    /**
     * Null when the JSON has no lives entry.
     */
    private List<Lives> lives;

    public List<Lives> getLives() {
        return lives;
    }

    public static class Lives {
        private String city;
        private String weather;
        private String temperature;

        public String getCity() {
            return city;
        }

        public String getWeather() {
            return weather;
        }

        public String getTemperature() {
            return temperature;
        }

        /**
         * Keywords are tested in a fixed order, so text containing both 雨 and 雪 gets the snow
         * icon; null text, or text with none of the three, gets the cloudy icon.
         */
        public int getWeatherIcon() {
            String w = weather == null ? "" : weather;
            if (w.contains("雪")) return R.drawable.weather_snow;
            if (w.contains("雨")) return R.drawable.weather_rain;
            if (w.contains("晴")) return R.drawable.weather_sunny;
            return R.drawable.weather_cloudy;
        }
    }
}
