package com.fenmevik.component.commonservice.weather;

/**
 * The forecast; the pages show only the current weather.
 */
public class AllWeatherBean {
}
