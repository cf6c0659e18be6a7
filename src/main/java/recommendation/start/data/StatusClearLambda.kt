package recommendation.start.data

import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data.BririLinStatusDto

class StatusClearLambda {

    // Resets the stored status to its defaults regardless of the current value.
    suspend operator fun invoke(current: BririLinStatusDto): BririLinStatusDto {
        // This equals the serializer default because both call the no-arg constructor.
        return BririLinStatusDto()
    }
}
