package com.dallevex.nimo.player.ui

/**
 * What an error status shows: PlayerErrorType and its live variants, LivePlayerErrorType.
 */
interface ErrorType
