// Stand-in for AMap's route planning (it needs AMap's servers): only driving routes are planned.
package com.amap.api.services.route;

public class BusRouteResult {
}
