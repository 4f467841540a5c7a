package com.sysator.common.services.tts

import java.util.Locale

/** Kotlin form of [VoiceLocaleKt.parseLocale] for a voice locale tag such as "pt-BR". */
fun String.parseLocale(): Locale = VoiceLocaleKt.parseLocale(this)
