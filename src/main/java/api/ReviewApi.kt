package api

/**
 * The in-app review API that ReviewLoadUseCase and ReviewSubmitUseCase hold. Nothing calls a
 * member of it yet.
 */
interface ReviewApi
