package com.obvivo.valvotra.schedule.domain.interactor

import com.obvivo.valvotra.domain.UseCase
import com.obvivo.valvotra.schedule.domain.model.Detail

/**
 * Handles punch performed by user
 */
interface PerformPunchUseCase : UseCase<PerformPunchUseCase.Result> {

    /**
     * Punch with a justification and no details
     * @param justification reason for invalid position
     * @param latitude latitude position
     * @param longitude Longitude position
     */
    fun execute(justification: String, latitude: Float, longitude: Float)

    /**
     * Punch with detail data
     * @param detail Detail information
     * @param latitude latitude position
     * @param longitude Longitude position
     */
    fun execute(detail: Detail, latitude: Float, longitude: Float, geofenceWarning:Boolean)

    /**
     * Outcomes carry no payload, so observers learn neither the server reply nor the failure
     * cause.
     */
    sealed class Result {
        object OnSuccess : Result()
        object OnError : Result()
    }
}
