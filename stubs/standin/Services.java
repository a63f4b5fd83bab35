/*
 * Stand-in servers: which service of stubs/standin answers which of the hosts the app's code names.
 */
package standin;

final class Services {

    private Services() {
    }

    static void registerAll() {
        StandInServer.http(new SsoService(), "sso.appliance-cloud.example", "sso.example", "sso.appliance.example",
                "sso.login-service.example", "sso.kitchen-app.example", "sso.account-service.example",
                "sso.account.example", "account.appvendor.example");
        StandInServer.http(new CommonAppService(), "service.example");
        StandInServer.http(new MessageService(), "community.example");
        StandInServer.http(new FollowService(), "community.example");
        StandInServer.http(new FaqService(), "community.example");
        StandInServer.http(new FeedbackService(), "community.example");
        StandInServer.http(new TagService(), "tags.example", "community.example");
        StandInServer.http(new ServiceOutletService(), "community.example");
        StandInServer.http(new FoodService(), "api.example", "food-api.example", "food-manager.example",
                "food-push.example", "food-service.example", "food.example", "foodapi.example", "foodhost.example",
                "foodmanage.example", "fridge-api.example", "fridge-service.example", "fridge.example",
                "fridge.food-service.example", "fridge.service.example");
        StandInServer.http(new CookbookService(), "api.example", "api.recipes.example", "cookbook-api.example",
                "cookbook.example", "line.example", "nutrition.example", "recipe-api.example", "recipe-platform.example",
                "recipehost.example", "recipes.example");
        KettleStandIn.register();
        StandInServer.http(new KettleScheduleService(), "kettle.example", "device.example");
        StandInServer.http(new PersonalService(), "community.example", "answer-api.example", "mall.example");
        StandInServer.http(new AnswerService(), "api.example", "answer-api.example", "home-api.example", "qa.example");
        StandInServer.http(new ZhidaoService(), "192.168.200.99", "answer-api.example", "api.example");
        StandInServer.http(new LifeService(), "life.example", "shop.example", "shop-api.example");
        StandInServer.http(new BannerService(), "banner.example");
        StandInServer.http(new ShopService(), "shop-api.example", "mall.example", "store.kitchen-app.example",
                "192.168.200.99", "203.0.113.10", "ecommerce.example", "ecommerce.shop.example", "ecommerce.mall.example",
                "shop.example", "api.store.example", "mall-api.example", "api.mall.example", "api.example",
                "message-api.example");
        StandInServer.http(new TopicService(), "service.example", "community.example");
        StandInServer.http(new PictureService(), "service.example", "203.0.113.10");
        StandInServer.http(new ContentService(), "api.example");
        StandInServer.http(new DeviceService(), "uws.vendor.example", "bind.example", "device.example");
        RemoteAssistService.register();
        StandInServer.http(new DeviceConfService(), "device.example", "service.example");
        StandInServer.http(new KitchenService(), "api.example");
        StandInServer.http(new DoorService(), "device.example");
        StandInServer.http(new OtaService(), RemoteAssistService.HOST);
        StandInServer.http(new PostService(), "content-service.example", "community.example", "service.example");
        StandInServer.http(new MessageBoardService(), "service.example");
        StandInServer.http(new VideoPostService(), "api.example");
        StandInServer.http(new HeadlineService(), "content-service.example");
        StandInServer.http(new RankingService(), "ranking.example");
        StandInServer.http(new QaService(), "answer-api.example", "qa.example");
        QuizSocketService.register();
        StandInServer.http(new MixShopService(), "mix-api.example", "forum.example");
        StandInServer.http(new ScaleService(), "scale.example");
        StandInServer.http(new PrizeService(), "api.vendor.example");
        StandInServer.http(new ZhenWeiService(), "192.168.97.12");
        StandInServer.http(new StartReportService(), "community.example", "service.example", "device.example");
        StandInServer.http(new AppUpdateService(), "iot.appliance.example");
        StandInServer.http(new WeatherService(), "service.example");
        StandInServer.http(new OnlineConfigService(), "onlineconfig.example");
        StandInServer.http(new PlaceService(), "place.example");
    }
}
